package com.networkbench.agent.impl.net;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public final class ReflectionUtils {

    /**
     * This method gets the value of any field on any object instance.
     * 
     * @return The field's value, or null if the provided field was null.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static public <C, F> F getFieldValue(final Field field, final C object) throws ReflectionException {
        F fieldValue = null;
        // A null field gives a null value rather than an exception, so null cannot tell a missing
        // field from a field holding null.
        if (field == null) {
            com.networkbench.agent.impl.debug.NullCheck.check(field);
            return fieldValue;
        }
        field.setAccessible(true);
        try {
            // For a static field the object argument is ignored, so null may be passed.
            fieldValue = (F)field.get(object);
        } catch (final ThreadDeath td) {
            throw td;
        } catch (final Throwable th) {
            throw new ReflectionException("Unable to get value of field", th);
        }
        return fieldValue;
    }

    static public <C, T> void setFieldValue(final Field field, final C object, final T value)
            throws ReflectionException {
        // A null field makes this a silent no-op.
        if (field == null) {
            com.networkbench.agent.impl.debug.NullCheck.check(field);
            return;
        }
        field.setAccessible(true);
        try {
            field.set(object, value);
        } catch (final ThreadDeath td) {
            throw td;
        } catch (final Throwable th) {
            throw new ReflectionException("Unable to set field", th);
        }
    }

    /**
     * This method returns the Field object associated with a field of a Class that matches a provided data type.
     * 
     * @param theClass
     * @param type The data type of the field that will be returned
     * 
     * @return The Field instance that represents the class field
     * 
     * @throws ReflectionException
     */
    static public Field findFieldByType(final Class<?> theClass, final Class<?> type) throws ReflectionException {
        // Only fields declared on theClass itself are searched; inherited fields are not.
        final Field[] fields = theClass.getDeclaredFields();
        Field fieldOfType = null;
        for (int i = 0; i < fields.length; i++) {
            // Matches subtypes too, so a field of type ArrayList matches a List request and counts
            // toward ambiguity.
            if (type.isAssignableFrom(fields[i].getType())) {
                // More than one matching field is an error rather than a first-match pick, so the
                // result never depends on declaration order.
                if (fieldOfType != null) {
                    throw new ReflectionException("Field is ambiguous: " + fieldOfType.getName() + ", " + fields[i].getName());
                }
                fieldOfType = fields[i];
            }
        }
        if (fieldOfType == null) {
            com.networkbench.agent.impl.debug.NullCheck.check(fieldOfType);
            throw new ReflectionException("Could not find field matching type: " + type.getName());
        }
        fieldOfType.setAccessible(true);
        return fieldOfType;
    }

    /**
     * This method copies the values of the public fields of sourceClass
     * from sourceObject to destObject
     * 
     * @param sourceClass
     * @param sourceObject
     * @param destObject
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    static public void copyFields(final Class<?> sourceClass, final Object sourceObject, final Object destObject)
            throws IllegalArgumentException, IllegalAccessException {

        // Get all public fields of the source class...
        final Field[] sourceFields = sourceClass.getFields();

        for (int i = 0; i < sourceFields.length; i++) {
            sourceFields[i].setAccessible(true);
            // Final fields still throw IllegalAccessException, which propagates and leaves earlier
            // fields already copied.
            sourceFields[i].set(destObject, sourceFields[i].get(sourceObject));
        }
    }

    /**
     * This method accepts an object that extends AccessibleObject (like Field or Method) and makes it and an array of
     * AccssibleObjects accessible / callable so they can be
     * invoked by other code successfully.
     * 
     * @param methodOrField The Field or Method to be made accessible
     * @param types An array of further Methods or Fields to be made accessible
     */
    public static void makeAccessible(final AccessibleObject methodOrField, final AccessibleObject[] types) {
        com.networkbench.agent.impl.debug.NullCheck.check(methodOrField);
        if (methodOrField != null) {
            methodOrField.setAccessible(true);
        }
        // A null or empty array only makes methodOrField accessible.
        if (types == null || types.length <= 0) {
            return;
        }
        makeAllAccessible(types);
    }

    public static void makeAllAccessible(final AccessibleObject[] methodOrField) {
        com.networkbench.agent.impl.debug.NullCheck.check( methodOrField );

        // A null array throws NullPointerException here; null elements are skipped.
        for (int i = 0; i < methodOrField.length; i++) {
            AccessibleObject accObj = methodOrField[i];
            com.networkbench.agent.impl.debug.NullCheck.check( accObj );
            if( accObj != null ){
                accObj.setAccessible( true );
            }
        }

    }
}
