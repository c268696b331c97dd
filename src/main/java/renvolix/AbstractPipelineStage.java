package renvolix;

/**
 * Filter接口的抽象实现
 */
public abstract class AbstractPipelineStage implements Filter {


}
