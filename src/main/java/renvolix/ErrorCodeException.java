/*
 * Checked exception that carries an integer error code with its message.
 */
package renvolix;

public final class ErrorCodeException extends Exception {

    public final int code;

    public ErrorCodeException(int code,String msg){
        super(msg);
        this.code = code;
    }

}
