/*
 * A Room entity for one collection record, with plain getters and setters over package-private
 * fields that Room reads and writes. uniqueId is the primary key and must be non-null, so
 * inserting a record without it fails. DateConverter turns the Date field into a column value and
 * back.
 */
package hospital.segtech.PojoClases;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import hospital.segtech.type_converters.DateConverter;

import java.util.Date;

/**
 * Room entity of the Collection table, keyed by uniqueId. The date is stored as epoch
 * milliseconds through DateConverter.
 */
@Entity
@TypeConverters({DateConverter.class})
public class Collection {

    String code;
    int driver_id;
    // Two records with the same uniqueId collide; what happens then depends on the DAO's conflict
    // strategy.
    @PrimaryKey @NonNull
    String uniqueId;
    // A primitive int, so an unset colour reads back as 0.
    int color_code;
    // The quantity is kept as text, not as a number.
    String qty;
    String email;
    Date date;
    // False until set; it is primitive, so it is never null.
    boolean uploaded;
    String name;
    String driver_unique;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getColor_code() {
        return color_code;
    }

    public void setColor_code(int color_code) {
        this.color_code = color_code;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriver_unique() {
        return driver_unique;
    }

    public void setDriver_unique(String driver_unique) {
        this.driver_unique = driver_unique;
    }
}
