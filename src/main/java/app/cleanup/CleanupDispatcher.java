/*
 * Maps a triple of integers to one static cleanup() call on one class from three imported package
 * groups. The first integer picks the group, the second must be 0, and the third picks the class
 * within that group. Every matched case returns straight after its single call, so each dispatch
 * runs at most one cleanup(). A triple that matches no case runs nothing and returns normally. The
 * class keeps no fields and no state between calls, so how often and in what order cleanups run is
 * left to the caller.
 */
package app.cleanup;

import bgxg.item.TerrainMidlet;
import bgxg.item.AboutScreen;
import bgxg.item.RandomSource;
import bgxg.item.FrameClock;
import bgxg.item.AnimationTimer;
import bgxg.item.TileSet;
import bgxg.item.SaveStore;
import bgxg.item.StatusBar;
import bgxg.item.MathTables;
import bgxg.item.InputMapper;
import bgxg.item.TerrainMap;
import bgxg.item.HeightField;
import bgxg.item.Projectile;
import bgxg.item.ParticleSystem;
import bgxg.item.TerrainLayer;
import bgxg.item.LayerStack;
import bgxg.item.EnemyUnit;
import bgxg.item.UnitSprite;
import bgxg.item.PathFinder;
import bgxg.item.PlayerUnit;
import bgxg.item.ImageCache;
import bgxg.item.ScreenStack;
import bgxg.item.HelpScreen;
import bgxg.item.KeyRepeater;
import bgxg.item.SoundBank;
import bgxg.item.SpriteSheet;
import bgxg.item.GameCanvas;
import bgxg.item.TerrainRenderer;
import bgxg.item.ExplosionEffect;
import bgxg.item.WeaponInfo;
import bgxg.item.Inventory;
import bgxg.item.ShopScreen;
import bgxg.item.UnitFactory;
import bgxg.item.MenuScreen;
import bgxg.item.OptionsScreen;
import bgxg.item.FontCache;
import bgxg.item.RankState;
import bgxg.item.Item;
import bgxg.item.Viewport;
import bgxg.item.VectorMath;

import bpot.ui.Chat;
import bpot.ui.TextUtil;
import bpot.ui.ChatScreen;
import bpot.ui.BuddyScreen;
import bpot.ui.AppSettings;
import bpot.ui.MessageBox;
import bpot.ui.ChatProtocol;
import bpot.ui.ChoiceBox;
import bpot.ui.SplashScreen;
import bpot.ui.Palette;
import bpot.ui.LanguageStrings;
import bpot.ui.TextRenderer;
import bpot.ui.ChatView;
import bpot.ui.TeamLoginScreen;
import bpot.ui.YahooLoginScreen;
import bpot.ui.InputField;
import bpot.ui.BuddyChatScreen;
import bpot.ui.FontHelper;
import bpot.ui.Panel;
import bpot.ui.ContactList;
import bpot.ui.PacketSender;
import bpot.ui.SocketClient;

import bpsm.game.Bullet;
import bpsm.game.ScoreBoard;
import bpsm.game.AnimationPlayer;
import bpsm.game.Camera;
import bpsm.game.MainMenu;
import bpsm.game.SoundPlayer;
import bpsm.game.MapGrid;
import bpsm.game.ScrollList;
import bpsm.game.TextBox;
import bpsm.game.TitleScreen;
import bpsm.game.CombatLog;
import bpsm.game.BattleMenu;
import bpsm.game.BattleScene;
import bpsm.game.RecipeBook;
import bpsm.game.LootTable;
import bpsm.game.WorldMap;
import bpsm.game.NpcCharacter;
import bpsm.game.ShopMenu;
import bpsm.game.SkillEffect;
import bpsm.game.StatusIcon;
import bpsm.game.HitEffect;
import bpsm.game.LevelLoader;
import bpsm.game.InputHandler;
import bpsm.game.ResourceLoader;
import bpsm.game.SceneManager;
import bpsm.game.SaveSlotMenu;
import bpsm.game.RecordStoreHelper;
import bpsm.game.DailyReward;
import bpsm.game.AchievementList;
import bpsm.game.DamageText;
import bpsm.game.CraftMenu;
import bpsm.game.Portal;
import bpsm.game.GuildPanel;
import bpsm.game.MountInfo;
import bpsm.game.BuffList;
import bpsm.game.ItemStore;
import bpsm.game.EquipmentSlot;
import bpsm.game.HudPanel;
import bpsm.game.PauseScreen;
import bpsm.game.QuestLog;
import bpsm.game.TileRenderer;
import bpsm.game.Hero;
import bpsm.game.GameWorld;
import bpsm.game.ComboCounter;
import bpsm.game.HintBubble;
import bpsm.game.TutorialGuide;
import bpsm.game.TaskTracker;
import bpsm.game.RankingBoard;
import bpsm.game.TurnQueue;
import bpsm.game.Treasure;
import bpsm.game.main.GameMidlet;
import bpsm.game.main.MidletLauncher;
import bpsm.game.GameTimer;
import bpsm.game.ImageLoader;
import bpsm.game.SpriteCache;
import bpsm.game.Monster;
import bpsm.game.GameSettings;
import bpsm.game.Localization;
import bpsm.game.DialogBox;
import bpsm.game.EventQueue;
import bpsm.game.RandomGenerator;
import bpsm.game.LevelData;
import bpsm.game.NpcDialog;
import bpsm.game.SkillTree;
import bpsm.game.HealthBar;
import bpsm.game.MiniMap;
import bpsm.game.PetCompanion;
import bpsm.game.FriendList;
import bpsm.game.MailBox;
import bpsm.game.TargetCursor;
import bpsm.game.LoadingScreen;
import bpsm.game.CreditsScreen;
import bpsm.game.SaveManager;
import bpsm.game.ProfileData;
import bpsm.game.ConfirmDialog;

/**
 * Abstract, with no fields and no instance methods, so no instance of it is made here; the single
 * static method is the whole entry point. A fixed triple reaches a class only through its position
 * in the nested switches below. Renumbering, reordering or inserting a case therefore changes
 * which class an existing triple reaches, for any caller that passes fixed numbers. New entries
 * are kept stable only by appending them at the next free index of their group.
 */
public abstract class CleanupDispatcher {

    /** Resets the static state of one class, chosen by module code, group and class index. */
    public static void dispatchCleanup(int callerHash, int callerClassId, int callerMethodId) {
        // The first level keys on callerHash and accepts only three values. 22236 selects the
        // bgxg.item classes, 28099 the bpot.ui classes and 28196 the bpsm.game classes together
        // with the two from bpsm.game.main. The values are compared exactly, so a neighbouring
        // number such as 22237 matches nothing.
        switch (callerHash) {
            case 22236:
                // In every group the second level handles only callerClassId 0, so any other value
                // ends the call without running a cleanup. For example, (22236, 1, 5) is caught by
                // the default below and Viewport.cleanup() does not run.
                switch (callerClassId) {
                    case 0:
                        // In the bgxg.item group the third level accepts indices 0 to 39, one for
                        // each of the forty classes listed. For example, (22236, 0, 5) selects
                        // Viewport and (22236, 0, 31) selects FrameClock.
                        switch (callerMethodId) {
                            case 0:
                                // Each case ends with its own return instead of break. Without it,
                                // Java switch fall-through would also run the next case's cleanup,
                                // so index 0 would clean GameCanvas and then TerrainMap. Any new
                                // case needs the same return.
                                GameCanvas.cleanup();
                                return;
                            case 1:
                                TerrainMap.cleanup();
                                return;
                            case 2:
                                TileSet.cleanup();
                                return;
                            case 3:
                                HeightField.cleanup();
                                return;
                            case 4:
                                TerrainRenderer.cleanup();
                                return;
                            case 5:
                                Viewport.cleanup();
                                return;
                            case 6:
                                SpriteSheet.cleanup();
                                return;
                            case 7:
                                UnitSprite.cleanup();
                                return;
                            case 8:
                                EnemyUnit.cleanup();
                                return;
                            case 9:
                                PlayerUnit.cleanup();
                                return;
                            case 10:
                                UnitFactory.cleanup();
                                return;
                            case 11:
                                PathFinder.cleanup();
                                return;
                            case 12:
                                TerrainLayer.cleanup();
                                return;
                            case 13:
                                // Index 13 selects TerrainMidlet, which sits between the layer
                                // classes at 12 and 14. Positions within a group carry no ordering
                                // meaning in this code; only the number passed in decides which
                                // class is chosen.
                                TerrainMidlet.cleanup();
                                return;
                            case 14:
                                LayerStack.cleanup();
                                return;
                            case 15:
                                Projectile.cleanup();
                                return;
                            case 16:
                                ExplosionEffect.cleanup();
                                return;
                            case 17:
                                ParticleSystem.cleanup();
                                return;
                            case 18:
                                WeaponInfo.cleanup();
                                return;
                            case 19:
                                Inventory.cleanup();
                                return;
                            case 20:
                                ShopScreen.cleanup();
                                return;
                            case 21:
                                StatusBar.cleanup();
                                return;
                            case 22:
                                OptionsScreen.cleanup();
                                return;
                            case 23:
                                MenuScreen.cleanup();
                                return;
                            case 24:
                                SaveStore.cleanup();
                                return;
                            case 25:
                                // Indices 25 to 27 reach ImageCache, FontCache and SoundBank. Each
                                // dispatch runs only one of them, so clearing all three takes
                                // three separate calls: (22236, 0, 25), (22236, 0, 26) and (22236,
                                // 0, 27).
                                ImageCache.cleanup();
                                return;
                            case 26:
                                FontCache.cleanup();
                                return;
                            case 27:
                                SoundBank.cleanup();
                                return;
                            case 28:
                                InputMapper.cleanup();
                                return;
                            case 29:
                                KeyRepeater.cleanup();
                                return;
                            case 30:
                                AnimationTimer.cleanup();
                                return;
                            case 31:
                                FrameClock.cleanup();
                                return;
                            case 32:
                                RandomSource.cleanup();
                                return;
                            case 33:
                                MathTables.cleanup();
                                return;
                            case 34:
                                VectorMath.cleanup();
                                return;
                            case 35:
                                ScreenStack.cleanup();
                                return;
                            case 36:
                                RankState.cleanup();
                                return;
                            case 37:
                                // Index 37 selects the class named Item, which is in the same
                                // package as the rest of this group, so the triple (22236, 0, 37)
                                // reaches it.
                                Item.cleanup();
                                return;
                            case 38:
                                HelpScreen.cleanup();
                                return;
                            case 39:
                                // Index 39 is the highest in this group, so the next free index
                                // for appending a bgxg.item class is 40.
                                AboutScreen.cleanup();
                                return;
                            // Reached for any callerMethodId outside 0 to 39 in this group,
                            // including negative values and 40 or more. It returns without a call,
                            // and because the method is void the caller cannot tell that nothing
                            // ran.
                            default:
                                return;
                        }
                    // Reached for a callerClassId other than 0 in the bgxg.item group. Its return
                    // also keeps control from falling into the case 28099 branch below.
                    default:
                        return;
                }
            // In the bpot.ui group the third level runs from 0 to 21, one index for each of its
            // twenty-two classes. The index sets of the three groups overlap, so only the first
            // argument tells, for example, index 0 here (SocketClient) apart from index 0 in the
            // other groups.
            case 28099:
                switch (callerClassId) {
                    case 0:
                        switch (callerMethodId) {
                            case 0:
                                // Example: (28099, 0, 0) runs SocketClient.cleanup() and returns.
                                // The same third value with first value 22236 would instead run
                                // GameCanvas.cleanup().
                                SocketClient.cleanup();
                                return;
                            case 1:
                                ChatView.cleanup();
                                return;
                            case 2:
                                BuddyScreen.cleanup();
                                return;
                            case 3:
                                ChatScreen.cleanup();
                                return;
                            case 4:
                                SplashScreen.cleanup();
                                return;
                            case 5:
                                YahooLoginScreen.cleanup();
                                return;
                            case 6:
                                FontHelper.cleanup();
                                return;
                            case 7:
                                TeamLoginScreen.cleanup();
                                return;
                            case 8:
                                // Index 8 selects ChatProtocol and index 16 selects PacketSender.
                                // They are separate entries, so each needs its own dispatch call.
                                ChatProtocol.cleanup();
                                return;
                            case 9:
                                ChoiceBox.cleanup();
                                return;
                            case 10:
                                Palette.cleanup();
                                return;
                            case 11:
                                MessageBox.cleanup();
                                return;
                            case 12:
                                Panel.cleanup();
                                return;
                            case 13:
                                ContactList.cleanup();
                                return;
                            case 14:
                                LanguageStrings.cleanup();
                                return;
                            case 15:
                                TextRenderer.cleanup();
                                return;
                            case 16:
                                PacketSender.cleanup();
                                return;
                            case 17:
                                BuddyChatScreen.cleanup();
                                return;
                            case 18:
                                InputField.cleanup();
                                return;
                            case 19:
                                // Index 19 selects the class named Chat, which is distinct from
                                // ChatView at 1, ChatScreen at 3 and BuddyChatScreen at 17.
                                Chat.cleanup();
                                return;
                            case 20:
                                TextUtil.cleanup();
                                return;
                            case 21:
                                // Index 21 is the last in the bpot.ui group, so the next bpot.ui
                                // class appended would take index 22.
                                AppSettings.cleanup();
                                return;
                            // Reached for any callerMethodId outside 0 to 21 in this group. For
                            // example, (28099, 0, 30) runs nothing, even though 30 is a valid
                            // index in the other two groups.
                            default:
                                return;
                        }
                    // Reached when callerClassId is not 0 for the bpot.ui group. It also stops
                    // control from falling through into the case 28196 branch.
                    default:
                        return;
                }
            // The bpsm.game group is the largest and accepts third-level indices 0 to 74, which is
            // seventy-five classes. Two of them come from the bpsm.game.main subpackage and are
            // mixed into the same numbering, not kept in a separate group.
            case 28196:
                switch (callerClassId) {
                    case 0:
                        switch (callerMethodId) {
                            case 0:
                                // Example: (28196, 0, 0) runs GameWorld.cleanup(), while (28196,
                                // 0, 1) runs SceneManager.cleanup(). Adjacent indices reach
                                // unrelated classes, so an off-by-one in the caller lands on a
                                // different class without any error.
                                GameWorld.cleanup();
                                return;
                            case 1:
                                SceneManager.cleanup();
                                return;
                            case 2:
                                SpriteCache.cleanup();
                                return;
                            case 3:
                                SoundPlayer.cleanup();
                                return;
                            case 4:
                                InputHandler.cleanup();
                                return;
                            case 5:
                                MainMenu.cleanup();
                                return;
                            case 6:
                                ImageLoader.cleanup();
                                return;
                            case 7:
                                MapGrid.cleanup();
                                return;
                            case 8:
                                TileRenderer.cleanup();
                                return;
                            case 9:
                                Camera.cleanup();
                                return;
                            case 10:
                                AnimationPlayer.cleanup();
                                return;
                            case 11:
                                Hero.cleanup();
                                return;
                            case 12:
                                Monster.cleanup();
                                return;
                            case 13:
                                Bullet.cleanup();
                                return;
                            case 14:
                                HitEffect.cleanup();
                                return;
                            case 15:
                                ResourceLoader.cleanup();
                                return;
                            case 16:
                                GameSettings.cleanup();
                                return;
                            case 17:
                                Localization.cleanup();
                                return;
                            case 18:
                                ScoreBoard.cleanup();
                                return;
                            case 19:
                                HudPanel.cleanup();
                                return;
                            case 20:
                                DialogBox.cleanup();
                                return;
                            case 21:
                                EventQueue.cleanup();
                                return;
                            case 22:
                                GameTimer.cleanup();
                                return;
                            case 23:
                                RandomGenerator.cleanup();
                                return;
                            case 24:
                                // Index 24 reaches GameMidlet from bpsm.game.main, not from
                                // bpsm.game itself. The import at the top names that subpackage,
                                // so moving or renaming it means changing that import, not this
                                // case.
                                GameMidlet.cleanup();
                                return;
                            case 25:
                                PauseScreen.cleanup();
                                return;
                            case 26:
                                LevelData.cleanup();
                                return;
                            case 27:
                                LevelLoader.cleanup();
                                return;
                            case 28:
                                QuestLog.cleanup();
                                return;
                            case 29:
                                NpcCharacter.cleanup();
                                return;
                            case 30:
                                NpcDialog.cleanup();
                                return;
                            case 31:
                                ShopMenu.cleanup();
                                return;
                            case 32:
                                ItemStore.cleanup();
                                return;
                            case 33:
                                EquipmentSlot.cleanup();
                                return;
                            case 34:
                                SkillTree.cleanup();
                                return;
                            case 35:
                                SkillEffect.cleanup();
                                return;
                            case 36:
                                BuffList.cleanup();
                                return;
                            case 37:
                                StatusIcon.cleanup();
                                return;
                            case 38:
                                HealthBar.cleanup();
                                return;
                            case 39:
                                MiniMap.cleanup();
                                return;
                            case 40:
                                WorldMap.cleanup();
                                return;
                            case 41:
                                // Indices 40 to 43 reach WorldMap, Portal, Treasure and LootTable.
                                // As everywhere else, one dispatch runs only the single entry
                                // whose index is passed.
                                Portal.cleanup();
                                return;
                            case 42:
                                Treasure.cleanup();
                                return;
                            case 43:
                                LootTable.cleanup();
                                return;
                            case 44:
                                CraftMenu.cleanup();
                                return;
                            case 45:
                                RecipeBook.cleanup();
                                return;
                            case 46:
                                PetCompanion.cleanup();
                                return;
                            case 47:
                                MountInfo.cleanup();
                                return;
                            case 48:
                                GuildPanel.cleanup();
                                return;
                            case 49:
                                FriendList.cleanup();
                                return;
                            case 50:
                                MailBox.cleanup();
                                return;
                            case 51:
                                RankingBoard.cleanup();
                                return;
                            case 52:
                                AchievementList.cleanup();
                                return;
                            case 53:
                                TaskTracker.cleanup();
                                return;
                            case 54:
                                DailyReward.cleanup();
                                return;
                            case 55:
                                // Indices 55 to 61 cover BattleScene, BattleMenu, TurnQueue,
                                // DamageText, CombatLog, TargetCursor and ComboCounter. Clearing
                                // that set takes seven calls, one for each value from 55 to 61.
                                BattleScene.cleanup();
                                return;
                            case 56:
                                BattleMenu.cleanup();
                                return;
                            case 57:
                                TurnQueue.cleanup();
                                return;
                            case 58:
                                DamageText.cleanup();
                                return;
                            case 59:
                                CombatLog.cleanup();
                                return;
                            case 60:
                                TargetCursor.cleanup();
                                return;
                            case 61:
                                ComboCounter.cleanup();
                                return;
                            case 62:
                                LoadingScreen.cleanup();
                                return;
                            case 63:
                                TitleScreen.cleanup();
                                return;
                            case 64:
                                CreditsScreen.cleanup();
                                return;
                            case 65:
                                // Index 65 is the second class from bpsm.game.main,
                                // MidletLauncher, placed among the bpsm.game screens and not next
                                // to GameMidlet at 24.
                                MidletLauncher.cleanup();
                                return;
                            case 66:
                                SaveSlotMenu.cleanup();
                                return;
                            case 67:
                                SaveManager.cleanup();
                                return;
                            case 68:
                                // Indices 66 to 69 reach SaveSlotMenu, SaveManager,
                                // RecordStoreHelper and ProfileData. Each dispatch runs only the
                                // single cleanup its index selects.
                                RecordStoreHelper.cleanup();
                                return;
                            case 69:
                                ProfileData.cleanup();
                                return;
                            case 70:
                                TutorialGuide.cleanup();
                                return;
                            case 71:
                                HintBubble.cleanup();
                                return;
                            case 72:
                                ConfirmDialog.cleanup();
                                return;
                            case 73:
                                TextBox.cleanup();
                                return;
                            case 74:
                                // Index 74 is the highest in this group and in the whole method,
                                // so the next bpsm.game entry would be appended as 75.
                                ScrollList.cleanup();
                                return;
                            // Reached for any callerMethodId outside 0 to 74 for bpsm.game, such
                            // as 75 or -1, and returns with no call.
                            default:
                                return;
                        }
                    // Reached when callerClassId is not 0 in the bpsm.game group. Because it
                    // returns, control never falls into the outer default that follows.
                    default:
                        return;
                }
            // Reached for any callerHash other than 22236, 28099 and 28196, including 0. No
            // exception is thrown and nothing is logged, so an unmatched triple looks the same to
            // the caller as one that ran a cleanup.
            default:
                return;
        }
    }
}
