package debug;

import java.io.PrintStream;

/** Debug output. */
public final class Console {
   public static PrintStream out = System.out;
}
