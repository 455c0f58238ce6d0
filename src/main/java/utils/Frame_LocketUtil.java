/*
 * Static fields with no methods, holding shared mutable state: current and favourite rec ids, a
 * rec name, lists of ids, names and images, and a file name.
 */
package utils;

import java.util.ArrayList;

public class Frame_LocketUtil {
    static public int current_rec_id = 0;
    public static int fav_current_rec_id = 0;
    static public String current_rec_name = "";
    /**
     * Boxed Boolean, so unlike a primitive it can hold null.
     */
    public static Boolean last_tab = false;
    public static ArrayList<Integer> list_rec_ids = new ArrayList<>();
    public static ArrayList<Integer> fav_list_rec_ids = new ArrayList<>();
    public static ArrayList<String> list_rec_name = new ArrayList<>();
    public static ArrayList<String> list_rec_image = new ArrayList<>();
    public static String file_name = "Locket";
}
