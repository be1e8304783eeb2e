/*
 * Six integer colour constants numbered 1 to 6, each giving one colour a distinct int code.
 */
package hospital.segtech.Utils;

public class ColorCode {

    public static final int RED=1;
    public static final int BLUE=2;
    public static final int YELLOW=3;
    public static final int WHITE=4;
    public static final int BLACK=5;
    public static final int GREEN=6;
}
