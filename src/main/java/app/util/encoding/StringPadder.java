/*
 * Left-pads a string to a target length by repeating a pad string, delegating to
 * TlvEncoder.padLeft. For example, padTo(6, "42", "0") gives "000042", while an empty input is
 * returned unpadded.
 */
package app.util.encoding;

import kotlin.jvm.internal.Intrinsics;

public final class StringPadder {
  public static final StringPadder shared = new StringPadder();


  private StringPadder() {
  }

  public final String padTo(int $this$final, String toPad, String charToPad) {
    Intrinsics.checkNotNullParameter(toPad, "toPad");
    Intrinsics.checkNotNullParameter(charToPad, "char");
    // A pad string longer than one character is still repeated diff times whole, so the result
    // exceeds the target length.
    int diff = $this$final - toPad.length();
    if(toPad.length() > 0) {
      toPad = TlvEncoder.padLeft(toPad, diff, charToPad);
      Intrinsics.checkNotNullExpressionValue(toPad, "{\n            Generator.\u2026ad, diff, char)\n        }");
    }

    return toPad;
  }
}
