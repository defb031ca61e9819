/*
 * Plain data holder: the constructor copies its five arguments into the same-named public fields,
 * and nothing checks them, so null or empty values pass through unchanged.
 */
package bpot.ui;

/**
 * A game the server offers: its title, the ticker text shown in chat tabs, and where to get it,
 * by WAP address or by an SMS text to a number.
 */
public final class GameInfo {
   public String title;
   public String ticker;
   public String wapUrl;
   public String smsNumber;
   public String smsText;

   public GameInfo(String title, String ticker, String wapUrl, String smsNumber, String smsText) {
      this.title = title;
      this.ticker = ticker;
      this.wapUrl = wapUrl;
      this.smsNumber = smsNumber;
      this.smsText = smsText;
   }
}
