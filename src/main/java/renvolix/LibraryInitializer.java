package renvolix;

public abstract class LibraryInitializer {
	
	static  {
		AdUtils.combinePaths("","");
	}
	
}
