package hospital.segtech.Database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import hospital.segtech.PojoClases.QrcodesPojo;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * Room DAO for qrcodespojo. Both insert overloads replace rows on key conflicts.
 */
@Dao
public interface QrCodesHealthcare {

    @Insert(onConflict = REPLACE)
    void addQrcodes(QrcodesPojo qrcodespojo);

    /**
     * The list overload is one transaction, so either all rows or none are written.
     */
    @Insert(onConflict = REPLACE)
    void addQrcodes(List<QrcodesPojo> list);


    /**
     * Deletes by the entity's primary key. The other fields of qrcodespojo are not matched.
     */
    @Delete
    void deleteqrcodesCenter(QrcodesPojo qrcodespojo);

    @Query("select * from qrcodespojo")
    List<QrcodesPojo> getAllQrcodes();


    /**
     * Returns null when no row matches.
     */
    @Query("select * from qrcodespojo where qrCode=:qrCode")
    QrcodesPojo getQrcodesDetail(String qrCode);


}
