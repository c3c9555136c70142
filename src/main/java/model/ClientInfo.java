package model;

/**
 * Client identity: id, version, name and version name, stored as given.
 */
public final class ClientInfo {

    private final String id;
    private final String version;
    private final String name;
    private final String versionName;

    public ClientInfo(String id, String version, String name, String versionName) {
        this.id = id;
        this.version = version;
        this.name = name;
        this.versionName = versionName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
