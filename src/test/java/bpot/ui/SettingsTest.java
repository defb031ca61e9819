/*
 * Drives settings, About, SMS registration and the update address from the login menu. start logs
 * in gil with the wrong password while a raw peer holds the account, and dismisses the dialog. The
 * tests share static settings: Chat.theme, LanguageStrings.languageIndex and InputField.typeSpeed.
 * Where a test changes languageIndex it puts it back to 2. Stored values are read through Storage
 * under theme, language and typespeed.
 */
package bpot.ui;

import static bpot.ui.ChatRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Settings, About, registration and the update address from the tab-0 login menu; the update address comes last, since it ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {
   static BuddyScreen screen;

   @BeforeClass
   public static void start() throws Exception {
      startServer();
      startClient();
      screen = BuddyScreen.getInstance();
      new Peer().login(0, "gil", "pw");
      login(0, "gil", "other");
      until(() -> showing("Wrong password for gil."));
      press(Canvas.FIRE);
   }

   @AfterClass
   public static void stop() {
      server.destroy();
   }

   /**
    * Defaults before any test changes them: no stored theme reads as -1, language index 2,
    * typeSpeed 3.
    */
   @Test
   public void a_defaultsWhenNothingIsStored() {
      assertEquals(-1, Storage.readInt("theme"));
      assertEquals(2, LanguageStrings.languageIndex);
      assertEquals(3, InputField.typeSpeed);
   }

   /**
    * For each of the three language indexes, every static String getter must give a non-empty
    * text; the getter's name is the failure message.
    */
   @Test
   public void b_everyStringInEveryLanguage() throws Exception {
      for(int language = 0; language < 3; ++language) {
         LanguageStrings.languageIndex = language;
         for(Method getter : LanguageStrings.class.getMethods()) {
            if(java.lang.reflect.Modifier.isStatic(getter.getModifiers()) && getter.getReturnType() == String.class) {
               assertTrue(getter.getName(), ((String)getter.invoke(null)).length() > 0);
            }
         }
      }
      LanguageStrings.languageIndex = 2;
   }

   /**
    * Closing settings must leave language 2. Each FIRE steps Chat.theme live through 1, 2, 3, 4
    * and then 5 % 5 = 0; a sixth FIRE gives 1, the value that is stored. DOWN and FIRE set item 3
    * to 0, the language; DOWN and FIRE once more bring typespeed to 4. After a reopen, one FIRE
    * sets theme 2 live, and Close brings back the saved 1.
    */
   @Test
   public void c_settingsLiveThemeSaveAndClose() throws Exception {
      screen.selectTab(0);
      menu(LanguageStrings.getSetting());
      menu(LanguageStrings.getClose());
      assertEquals(2, LanguageStrings.languageIndex);
      screen.selectTab(0);
      menu(LanguageStrings.getSetting());
      Panel form = screen.currentTab();
      for(int theme = 1; theme <= 5; ++theme) {
         press(Canvas.FIRE);
         assertEquals(theme % 5, Chat.theme);
      }
      press(Canvas.FIRE);
      press(Canvas.DOWN);
      press(Canvas.FIRE);
      assertEquals(0, ((ChoiceBox)form.items.elementAt(3)).index);
      press(Canvas.DOWN);
      press(Canvas.FIRE);
      menu(LanguageStrings.getOk());
      until(() -> showing(LanguageStrings.getPleaseRestart()));
      assertEquals(1, Storage.readInt("theme"));
      assertEquals(0, Storage.readInt("language"));
      assertEquals(4, Storage.readInt("typespeed"));
      until(() -> serverLog().indexOf("32 language") != -1);
      // Reads the private dialogCenter item of the screen, whose label must be the OK text.
      assertEquals(LanguageStrings.getOk(), ((MenuItem)field(screen, "dialogCenter")).label);
      screen.hideDialog();
      menu(LanguageStrings.getSetting());
      press(Canvas.FIRE);
      assertEquals(2, Chat.theme);
      menu(LanguageStrings.getClose());
      assertEquals(1, Chat.theme);
      assertEquals(4, InputField.typeSpeed);
      LanguageStrings.languageIndex = 2;
   }

   /**
    * Registration opens a LoginScreen tab whose own registration entry must send the SMS text
    * "8000 IMA REG" without errors. Please-exit-and-wait then shows, and Close removes the
    * registration tab.
    */
   @Test
   public void d_registrationBySms() throws Exception {
      screen.selectTab(0);
      menu(LanguageStrings.getRegistration());
      until(() -> screen.currentTab() instanceof LoginScreen);
      assertEquals("", errorsDuring(() -> {
         menu(LanguageStrings.getRegistration());
         until(() -> org.microemu.cldc.sms.Connection.sent.contains("8000 IMA REG"));
      }));
      assertTrue(showing(LanguageStrings.getPleaseExitAndWait()));
      press(Canvas.FIRE);
      menu(LanguageStrings.getClose());
      until(() -> screen.getTab(LanguageStrings.getRegistration()) == null);
   }

   /**
    * asked keeps the text of the last emulator message, in an array so the lambda can write it.
    * About shows screen.buffer, which must draw one line at tabHeight plus 25; key -6 closes it.
    * Once reopened, key -7 must bring a message whose text ends with the update address.
    */
   @Test
   public void e_aboutTabCloseAndUpdateAddress() throws Exception {
      final String[] asked = new String[1];
      org.microemu.app.ui.Message.addListener((level, title, text, throwable) -> asked[0] = text);
      screen.selectTab(0);
      menu(LanguageStrings.getAbout());
      until(() -> screen.currentTab() == screen.buffer);
      assertTrue(drawsIn(screen.buffer, BuddyScreen.tabHeight + 25, TextRenderer.getLineHeight()));
      key(-6);
      until(() -> screen.getTab(LanguageStrings.getAbout()) == null);
      menu(LanguageStrings.getAbout());
      until(() -> screen.currentTab() == screen.buffer);
      key(-7);
      until(() -> asked[0] != null && asked[0].endsWith("http://wap.portal.example/"));
   }
}
