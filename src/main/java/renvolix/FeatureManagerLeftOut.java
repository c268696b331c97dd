// FeatureManager's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's FeatureManager.java, with the lines that enclose them; the fields and constructors that
// they read are FeatureManager's, which keeps its other roles. Left out of the build.
package renvolix;

     * Produces two uppercase digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF". An empty array
    public static SingletonService getSingletonService() {
        return (SingletonService) ((LazyValue) SingletonService.lazyInstance).getValue();
    }

}
