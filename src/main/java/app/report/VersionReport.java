package app.report;

/**
 * One analytics event as the report channels send it (EventPayloadBuilder fills it, FlatClipList
 * writes it): event number, module name, event time, network class, app version code and name,
 * session id and the encoded event values.
 */
public class VersionReport {
    private int EN;
    private String MN;
    private long ET;
    private int NT;
    private int VC;
    private String VN;
    private String CI;
    private String EV;

    public int getEN() {
        return EN;
    }

    public void setEN(int EN) {
        this.EN = EN;
    }

    public String getMN() {
        return MN;
    }

    public void setMN(String MN) {
        this.MN = MN;
    }

    public long getET() {
        return ET;
    }

    public void setET(long ET) {
        this.ET = ET;
    }

    public int getNT() {
        return NT;
    }

    public void setNT(int NT) {
        this.NT = NT;
    }

    public int getVC() {
        return VC;
    }

    public void setVC(int VC) {
        this.VC = VC;
    }

    public String getVN() {
        return VN;
    }

    public void setVN(String VN) {
        this.VN = VN;
    }

    public String getCI() {
        return CI;
    }

    public void setCI(String CI) {
        this.CI = CI;
    }

    public String getEV() {
        return EV;
    }

    public void setEV(String EV) {
        this.EV = EV;
    }
}
