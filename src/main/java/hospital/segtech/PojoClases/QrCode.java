/*
 * Room entity for a scanned code keyed by unqiue_qr, whose fields also map to JSON keys through
 * SerializedName. The four-argument constructor is marked @Ignore, so only the six-argument one is
 * left for Room. manual and date_time are set through setters after construction.
 */
package hospital.segtech.PojoClases;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity
public class QrCode {

    @SerializedName("vehicle_no")
    private String vehicle_no;
    @SerializedName("center_code")
    private String center_code;
    /**
     * A primitive int, so an absent JSON value or an unset field reads as 0, never null.
     */
    @SerializedName("color_code")
    private int color_code;
    /**
     * lat and lng are primitive doubles and stay 0.0 when the four-argument constructor is used.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    /**
     * Both the primary key and the JSON key unqiue_qr, so the table and the JSON both depend on
     * this exact spelling.
     */
    @SerializedName("unqiue_qr") @PrimaryKey @NonNull
    private String unqiue_qr;

    @SerializedName("manual")
    private String manual;

    /**
     * Has no SerializedName, so Gson uses the field name date_time as its key.
     */
    private String date_time;

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual=manual;
    }

    public String getDate_time() {
        return date_time;
    }

    @Ignore
    public QrCode(String vehicle, String center, int color_code, String qr_code) {
        this.vehicle_no = vehicle;
        this.center_code = center;
        this.color_code = color_code;
        this.unqiue_qr = qr_code;
    }


    public QrCode(String vehicle, String center, int color_code, String qr_code, double lat, double lng) {
        this.vehicle_no = vehicle;
        this.center_code = center;
        this.color_code = color_code;
        this.unqiue_qr = qr_code;
        this.lat = lat;
        this.lng = lng;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getCenter_code() {
        return center_code;
    }

    public void setCenter_code(String center_code) {
        this.center_code = center_code;
    }

    public int getColor_code() {
        return color_code;
    }

    public void setColor_code(int color_code) {
        this.color_code = color_code;
    }

    public String getUnqiue_qr() {
        return unqiue_qr;
    }

    public void setUnqiue_qr(String unqiue_qr) {
        this.unqiue_qr = unqiue_qr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setDate_time(String date_time) {
        this.date_time=date_time;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
