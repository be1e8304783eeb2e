/*
 * Holds the server base address and relative path fragments as mutable statics, not constants.
 */
package hospital.segtech.Network;

public class URLs {

    public static String Base_Url = "https://backend.example/api/";

    public static String shop_list_data = "service-section?page=";
    public static String getservicebyid = "service-by-cat/";


    public static String map_Services = "map-services";



}
