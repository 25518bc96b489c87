// Stands for Play services measurement's service stub: its service gets ready, then hands out its database.
package app.flow;

public class ServiceClient {
    public final Service service;

    public ServiceClient(Service service) {
        this.service = service;
    }

    public static class Service {
        public final DatabaseStore database;

        public Service(DatabaseStore database) {
            this.database = database;
        }

        public void ensureReady() {
            database.initialized = true;
        }
    }
}
