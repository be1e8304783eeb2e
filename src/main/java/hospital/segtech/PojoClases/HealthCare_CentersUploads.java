/*
 * Plain holder, not a Room entity, for one item sent in ArrayHealthcare.arrayListupload. Gson
 * writes each field under its own name, so lng and qr_uniquecode appear as those exact keys. There
 * is only the default constructor, so callers fill it through setters.
 */
package hospital.segtech.PojoClases;

public class HealthCare_CentersUploads {

    /**
     * Every field starts null, and a field never set is left out of the JSON because the Gson
     * built in ServiceGenerator does not serialize nulls.
     */
    String manual;
    String qty;
    String lng;
    String lat;
    String hcc_code;
    String qr_uniquecode;
    String selftime;
    String color_code;
    String staff_id;







    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual=manual;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getQr_uniquecode() {
        return qr_uniquecode;
    }

    public void setQr_uniquecode(String qr_uniquecode) {
        this.qr_uniquecode = qr_uniquecode;
    }

    public String getSelftime() {
        return selftime;
    }

    public void setSelftime(String selftime) {
        this.selftime = selftime;
    }

    public String getHcc_code() {
        return hcc_code;
    }

    public void setHcc_code(String hcc_code) {
        this.hcc_code = hcc_code;
    }
}
