/*
 * Static shared state; both String lists start null, so readers must check before use.
 */
package utils;

import java.util.ArrayList;

public class Frame_Utils {

    public static ArrayList<String> packArr = null;
    public static boolean packageisLoad = false;
    public static ArrayList<String> namearr = null;
    public static boolean check_refresh = false;
}
