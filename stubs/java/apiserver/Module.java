/* Part of the API server stand-in (see ApiServer): a group of endpoints, one class per area of the app. */
package apiserver;

import java.util.List;

public interface Module {
    void register(ApiServer server);

    /** Every module; ApiServer registers them in this order. */
    List<Module> ALL = List.of(new IndexModule(), new CourseModule(), new TestModule(), new NewsModule(), new UserModule());
}
