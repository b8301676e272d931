// Stand-in for the app's backend server: a business failure answered as {"header":{"rspCode":code,"rspMsg":msg}}.
package apiserver;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
