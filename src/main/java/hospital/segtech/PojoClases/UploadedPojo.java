/*
 * A Gson model for one uploaded record. Each private field is filled from the JSON key in its
 * SerializedName annotation. There are only getters, so values come in through Gson alone.
 */
package hospital.segtech.PojoClases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One record of the server's answer to getuploaddata, under the keys the app uploads in
 * HealthCare_CentersUploads.
 */
public class UploadedPojo {

    @SerializedName("qr_uniquecode")
    @Expose
    private String qrUniquecode;
    /**
     * Colour, coordinates and quantity stay strings as sent, and a missing key leaves its field
     * null.
     */
    @SerializedName("color_code")
    @Expose
    private String colorCode;
    @SerializedName("selftime")
    @Expose
    private String selftime;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("qty")
    @Expose
    private String qty;

    public String getQrUniquecode() {
        return qrUniquecode;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getSelftime() {
        return selftime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getQty() {
        return qty;
    }
}
