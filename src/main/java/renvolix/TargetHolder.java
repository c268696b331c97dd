package renvolix;

public class TargetHolder {
    private Source2 target;
    private String name;

    public TargetHolder(Source2 target, String name) {
        this.target = target;
        this.name = name;
    }

    public Source2 getTarget() {
        return target;
    }


    public String getName() {
        return name;
    }
}
