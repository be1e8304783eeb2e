/*
 * Builds a Retrofit implementation of Service_data from a Gson converter, an OkHttp client with
 * fixed timeouts and the address in URLs.Base_Url. Each data() call creates all of these anew.
 */
package hospital.segtech.Network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public Service_data data()
    {
        // Date fields in JSON bodies are read and written as year-month-day, with no time part.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")//Y-m-d
                .create();
        // Connect waits 20 s, read 30 s and write 300 s, which leaves sending a large request body
        // far more time than waiting for a reply.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Base_Url is read on every call, so a change to that static field applies to later data()
        // calls.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(URLs.Base_Url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Service_data service = retrofit.create(Service_data.class);
        return service;
    }


}
