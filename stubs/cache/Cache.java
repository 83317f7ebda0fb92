// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier: only the members the code calls.
package cache;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface Cache {
    Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
