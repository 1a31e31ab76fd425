/*
 * Logs, as warnings, the name and value of each field that an object's own class declares with a
 * Retrofit @Field annotation. It also wraps a key and value in a KeyValuePair.
 */
package com.dorberia.galleryvault.api;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.lang.reflect.Field;

public class ObjectConverter {

    public static void convertObjectToString(Object myObject) {

        Class<?> objectClass = myObject.getClass();
        // getDeclaredFields returns only this class's own fields, so inherited annotated fields
        // are not logged.
        Field[] fields = objectClass.getDeclaredFields();

        for (Field field : fields) {
            retrofit2.http.Field fieldAnn = field.getAnnotation(retrofit2.http.Field.class);
            if (fieldAnn != null) {
                // The logged name is the annotation's value, not the Java field name.
                String fieldName = fieldAnn.value();
                Object fieldValue = getValue(myObject, field);
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"Field Name: " + fieldName + ", Value: " + fieldValue);
            }
        }
    }

    private static Object getValue(Object myObject, Field field) {
        // Needed so private fields can be read.
        field.setAccessible(true);
        try {
            return field.get(myObject);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // On access failure, null is returned and logged as "null".
            return null;
        }
    }

    public static KeyValuePair<String, Object> getKeyValueCategoryPair(String key, Object value) {
        return new KeyValuePair<>(key, value);
    }
}
