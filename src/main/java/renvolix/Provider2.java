package renvolix;

public interface Provider2 {

  SingletonHolder getResult();
}
