/*
 * String constants used as preference keys; the network receiver reads and rewrites its pending
 * upload list under DataUploads.
 */
package hospital.segtech.Utils;

public class SharedPreferenceText {

    public static String ID_USER="id";
    public static String ID_HEALTHCARE="id_healthcare";
    public static String NAME="name";
    public static String healthcare_name="healthcare_name";
    public static String PASSWORD="password";
    public static String username="username";

    public static String ID_HCC="id_hcc";
    public static String UPLOADED_DATA="upload_data";

    public static String EMAILS="emails";
    public static String  HEALTHCARE_UNIQUE="healthcare_unique";
    /**
     * Holds the same text as UPLOADED_DATA, so both constants address one stored preference.
     */
    public static String ADDRESSHEALTH="upload_data";

    public static String DataUploads ="data_upload";
    public static String PassData ="passdata";
}
