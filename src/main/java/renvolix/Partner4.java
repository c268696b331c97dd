package renvolix;

import com.garrilia.story.android.StringDecoder;

public class Partner4
{
	private final String name;
	private final String version;

	private Partner4(String name, String version) {
		this.name = name;
		this.version = version;
	}

	public static Partner4 createPartner(String name, String version) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(name, StringDecoder.decode(""));
		kotlin.jvm.internal.Intrinsics.checkNotNull(version, StringDecoder.decode(""));
		return new Partner4(name, version);
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
