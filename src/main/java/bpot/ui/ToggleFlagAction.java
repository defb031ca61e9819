package bpot.ui;


final class ToggleFlagAction implements Action {
  private TeamLoginScreen owner;

  ToggleFlagAction( TeamLoginScreen owner ) {
    this.owner = owner;
  }

   /**
    * rebuildItems() runs after the flip, so it sees the new value of compactList.
    */
   public final void execute() {
    System.out.println(owner.controller.compactList);
    owner.controller.compactList = !owner.controller.compactList;
    owner.controller.rebuildItems();
    System.out.println("bat tat");
  }
}
