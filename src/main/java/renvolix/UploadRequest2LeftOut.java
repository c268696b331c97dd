// UploadRequest2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's UploadRequest2.java, with the lines that enclose them; the fields and constructors that
// they read are UploadRequest2's, which keeps its other roles. Left out of the build.
package renvolix;

public class UploadRequest2LeftOut implements JsonPayload2 {
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
