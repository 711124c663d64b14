/*
 * Plain holder for one download record, with one field per column of the download table: URL,
 * type, name, size, status, path and package name. All fields are strings that start null, and
 * each setter replaces exactly one of them.
 */
package app.download.store;

public class DownloadInfo {
    private String url;
    private String type;
    private String name;
    /**
     * Size and status are strings, matching the table's TEXT columns, so a caller must parse them
     * before comparing them as numbers.
     */
    private String size;
    private String status;
    private String path;
    private String packageName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
