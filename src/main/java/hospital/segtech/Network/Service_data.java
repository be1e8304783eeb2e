/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects through ServiceGenerator.
 * Form-encoded methods send their @Field values as name=value pairs, @Body methods send the object
 * as JSON through the Gson converter, and @Path values are substituted into the relative URL.
 * Methods returning ResponseBody hand back the raw reply for the caller to parse and close.
 */
package hospital.segtech.Network;

import hospital.segtech.PojoClases.ArrayHealthcare;
import hospital.segtech.PojoClases.ArrayHealthcareEmails;
import hospital.segtech.PojoClases.QrcodesPojo;
import hospital.segtech.PojoClases.UploadedPojo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Service_data {

    @POST("hcc/staff/login")
    @FormUrlEncoded
    Call<ResponseBody> login(@Field("username")String user,
                             @Field("password") String password );


    /**
     * The id fills {id}, and the JSON array of the reply is parsed into QrcodesPojo objects by
     * their SerializedName keys.
     */
    @GET("hcc/{id}/qr-by-hcc")
    Call<List<QrcodesPojo>> getqrcodeslist(@Path("id") String id);

    @POST("hcc/add-hcc-collection")
    Call<ResponseBody> upload_data(@Body ArrayHealthcare arrayHealthcare);

    @POST("hcc/sendmailhc")
    Call<ResponseBody> upload_email(@Body ArrayHealthcareEmails arrayHealthcare);

    @POST("hcc/get-hcc-collection")
    @FormUrlEncoded
    Call<ArrayList<UploadedPojo>> getuploaddata(@Field("staff_id")String user, @Field("selftime")String time);

    @GET("hcc/staff/{sid}/status")
    Call<ResponseBody> check_status(@Path("sid") String sid);


    @GET("verify-ac/{otp_code}/{user_id}")
    Call<ResponseBody> verify_Account(@Path("otp_code") String otp_code ,@Path("user_id") String id);





}
