/*
 * Room entity with the same fields, types and key as HealthCare_Centers, stored in its own table
 * named after this class. It is sent as a list inside ArrayHealthcareEmails, so its field names
 * also serve as JSON keys.
 */
package hospital.segtech.PojoClases;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class HealthCare_Emails {

    String upload_status;
    String manual;
    String uploadid;

    /**
     * Primary key of this table; it must be set before a row is stored, and equal values refer to
     * the same row.
     */
    @PrimaryKey @NonNull
    String unique_code;
    String lat;
    String longs;
    String healthcare_center;
    String Date_withouttime;
    /**
     * Column and JSON key keep this exact capitalisation, so a rename changes the schema and the
     * request body together.
     */
    String Date_withtime;
    /**
     * Held as text, so nothing here checks that it is numeric.
     */
    String Weight_total;
    String Color_code;

    public String getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual=manual;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongs() {
        return longs;
    }

    public void setLongs(String longs) {
        this.longs = longs;
    }

    public String getHealthcare_center() {
        return healthcare_center;
    }

    public void setHealthcare_center(String healthcare_center) {
        this.healthcare_center = healthcare_center;
    }

    public String getDate_withouttime() {
        return Date_withouttime;
    }

    /**
     * The parameter name differs from the field only in case, so no this is needed.
     */
    public void setDate_withouttime(String date_withouttime) {
        Date_withouttime = date_withouttime;
    }

    public String getDate_withtime() {
        return Date_withtime;
    }

    public void setDate_withtime(String date_withtime) {
        Date_withtime = date_withtime;
    }

    public String getWeight_total() {
        return Weight_total;
    }

    public void setWeight_total(String weight_total) {
        Weight_total = weight_total;
    }

    public String getColor_code() {
        return Color_code;
    }

    public void setColor_code(String color_code) {
        Color_code = color_code;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }
    public String getUploadid() {
        return uploadid;
    }


    public void setUploadid(String uploadid) {
        this.uploadid = uploadid;
    }
}
