// Plainest form of the default component that cast.factory.DefaultFactory creates (its library is not known).
package impl;

import component.Component;

public class DefaultComponent implements Component {
}
