package bpot.ui;

import app.cleanup.ImageLoader;

final class ToggleFlagAction implements Action {
  private TeamLoginScreen owner;

  ToggleFlagAction( TeamLoginScreen owner ) {
    this.owner = owner;
  }

   /**
    * rebuildItems() runs after the flip, so it sees the new value of compactList.
    */
   public final void execute() {
    ImageLoader.out.println(owner.controller.compactList);
    owner.controller.compactList = !owner.controller.compactList;
    owner.controller.rebuildItems();
    ImageLoader.out.println("bat tat");
  }
}
