/*
 * Room entity for a code entry as returned by getqrcodeslist and stored by QrCodesHealthcare_Impl,
 * keyed by qrCode. Gson reads the snake_case keys given in SerializedName, while Room uses the
 * field names as columns, which the DAO's column lookups name one by one.
 */
package hospital.segtech.PojoClases;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hospital.segtech.type_converters.DateConverter;

@Entity
@TypeConverters({DateConverter.class})
public class QrcodesPojo {

    // @Expose only matters to a Gson built to require it; the one in ServiceGenerator is not, so
    // qrCode is read even without @Expose.
    @SerializedName("hcc_id")
    @Expose
    private Integer hccId;
    @SerializedName("hcc_name")
    @Expose
    private String hccName;
    @SerializedName("hcc_code")
    @Expose
    private String hccCode;
    // As primary key, it decides which row an insert replaces and which row a delete removes.
    @PrimaryKey @NonNull
    @SerializedName("qr_code")
    private String qrCode;

    @SerializedName("vehicle_no")
    @Expose
    private String vehicle_no;

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    @SerializedName("color_code")
    @Expose
    private Integer colorCode;

    public Integer getHccId() {
        return hccId;
    }

    public void setHccId(Integer hccId) {
        this.hccId = hccId;
    }

    public String getHccName() {
        return hccName;
    }

    public void setHccName(String hccName) {
        this.hccName = hccName;
    }

    public String getHccCode() {
        return hccCode;
    }

    public void setHccCode(String hccCode) {
        this.hccCode = hccCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getColorCode() {
        return colorCode;
    }

    public void setColorCode(Integer colorCode) {
        this.colorCode = colorCode;
    }

}
