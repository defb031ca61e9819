package compat;

import javax.microedition.midlet.MIDlet;

/**
 * Base of the MIDlet. The two numbers are the build tag that every loader call in this code
 * passes along (-61, 0); they are kept and not otherwise used.
 */
public abstract class CompatMidlet extends MIDlet {
   protected final int tag;
   protected final int variant;

   protected CompatMidlet(int tag, int variant) {
      this.tag = tag;
      this.variant = variant;
   }
}
