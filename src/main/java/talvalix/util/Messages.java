/*
 * Both helpers print any object on its own line to standard output.
 */
package talvalix.util;

public class Messages {

    public static void pln(Object obj) {
        System.out.println(obj);
    }

    public static void errpln(Object obj) {
        System.out.println(obj);
    }
}
