/*
 * Two string constants, each a fixed key name kept in a public static field.
 */
package hospital.segtech.Utils;

public class PASSDATA {

    public static String passdata="passdata";
    public static String Qr_code="director_detail";
}
