package renvolix;

/**
 * 类型数据/
 * 
 * 封装类型标识与有效载荷数据
 */
public class TypedPayload {

	/** 类型标识/ */
	public final byte type;
	/** 有效载荷数据/ */
	public final byte[] payload;

	public TypedPayload(byte type, byte[] payload) {
		this.type = type;
		this.payload = payload;
	}

	@Override
	public String toString() {
		return "";
	}

}
