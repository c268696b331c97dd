package renvolix;

public interface Converter2 {
    JobResult convert(Job job);
}
