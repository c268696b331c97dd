// DownloadQuery's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DownloadQuery.java, with the lines that enclose them; the fields and constructors that
// they read are DownloadQuery's, which keeps its other roles. Left out of the build. resolveSerializer, a copy of
// kotlinx.serialization's serializer lookup, is called only by the copy SessionsLambda.
package renvolix;

import android.os.SystemClock;

    public static final String weakCipherSuites[] = {"TLS_RSA", "CBC", "TEA", "SHA0", "MD2", "MD4", "RIPEMD", "NULL", "RC4", "DES", "DESX", "DES40", "RC2", "MD5", "ANON", "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"};
    /**
     * Counts the samples that are available at the current elapsedRealtime. The queue must be a
     * SampleBuffer, or the cast throws ClassCastException.
     */
    public static SampleCount countAvailableSamples(MediaRenderer queue) {
        long now = SystemClock.elapsedRealtime();
        int length = ((SampleBuffer) queue).samples.length;
        int count = 0;
        for (int i = 0; i < length; i++) {
            boolean matches = ((SampleBuffer) queue).isAvailable(i, now);
            if (matches) {
                ++count;
            }
        }
        SampleCount result = new SampleCount(1, 0, length, count);
        return result;
    }

    /**
     * Lookup order: plain enum, interface, Companion.serializer(args), object
     * INSTANCE.serializer(), nested $serializer.INSTANCE, then PolymorphicSerializer when
     * annotated. Returns null if none applies. Any failure is rethrown unchanged and unchecked.
     */
    public static final TypedStream resolveSerializer(TypedCallback2 typeBaseline, final TypedStream ... typeParams) {
        try {
            Class javaClass = DensityUtils.getJavaClass(typeBaseline);
            TypedStream[] args = Arrays.copyOf(typeParams, typeParams.length);
            Class clazz = javaClass;
            if (clazz.isEnum()) {
                // An enum carrying either annotation skips this step and goes on to the generated
                // lookups.
                if (clazz.getAnnotation(kotlinx.serialization.Serializable.class) == null && clazz.getAnnotation(TypeUseMarker.class) == null) {
                    Object[] enumConstants = javaClass.getEnumConstants();
                    String canonicalName = javaClass.getCanonicalName();
                    return (TypedStream) (new EnumSerializer(canonicalName, (Enum[]) enumConstants));
                }
            }

            if (javaClass.isInterface()) {
                kotlinx.serialization.Serializable annotation = (kotlinx.serialization.Serializable) javaClass.getAnnotation(kotlinx.serialization.Serializable.class);
                // An interface with a custom (non-polymorphic) serializer in its annotation goes
                // on to the later lookups.
                if (annotation == null || Reflection.createKClass(annotation.with()).equals(Reflection.createKClass(kotlinx.serialization.PolymorphicSerializer.class))) {
                    ClassReference kClass = Reflection.createKClass(javaClass);
                    TypedStream serializer = new PolymorphicSerializer(kClass);
                    return serializer;
                }
            }

            Object companion = null;
            Object serializer = null;
            try {
                Field field = javaClass.getDeclaredField("Companion");
                field.setAccessible(true);
                companion = field.get((Object) null);
            } catch (Throwable throwable) {
            }

            if (companion != null) {
                try {
                    Class[] array;
                    // One TypedStream parameter per type argument, so the overload is chosen by
                    // arity.
                    if (args.length == 0) {
                        array = new Class[0];
                    } else {
                        int serializerParent = args.length;
                        Class[] serializerParam = new Class[serializerParent];

                        for (int subSerializer = 0; subSerializer < serializerParent; ++subSerializer) {
                            serializerParam[subSerializer] = TypedStream.class;
                        }

                        array = serializerParam;
                    }

                    Method serializerMethod = companion.getClass().getDeclaredMethod("serializer", Arrays.copyOf(array, array.length));
                    Object result = serializerMethod.invoke(companion, Arrays.copyOf(args, args.length));
                    if (result instanceof TypedStream) {
                        serializer = (TypedStream) result;
                    }
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                    // Rethrows with the cause's own message, or the wrapper's message if the cause
                    // has none.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        String message = cause.getMessage();
                        String detail = message == null ? e.getMessage() : message;
                        throw new InvocationTargetException(cause, detail);
                    }

                    throw e;
                }
            }

            if (serializer != null) {
                return (TypedStream) serializer;
            }

            // A Kotlin object has exactly one static INSTANCE field of its own type
            Field instanceField = null;
            boolean instanceFound = false;
            for (Field field : javaClass.getDeclaredFields()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(field.getName(), "INSTANCE") && kotlin.jvm.internal.Intrinsics.areEqual(field.getType(), javaClass)
                        && Modifier.isStatic(field.getModifiers())) {
                    // A second match makes the result ambiguous, so no field is used.
                    if (instanceFound) {
                        instanceField = null;
                        break;
                    }
                    instanceField = field;
                    instanceFound = true;
                }
            }

            if (instanceField != null) {
                Object instance = instanceField.get((Object) null);

                Method serializerMethod = null;
                boolean methodFound = false;
                // getMethods includes inherited public methods. More than one zero-argument
                // serializer() returning TypedStream means none is called.
                for (Method method : javaClass.getMethods()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(method.getName(), "serializer") && method.getParameterTypes().length == 0
                            && kotlin.jvm.internal.Intrinsics.areEqual(method.getReturnType(), TypedStream.class)) {
                        if (methodFound) {
                            serializerMethod = null;
                            break;
                        }
                        serializerMethod = method;
                        methodFound = true;
                    }
                }

                if (serializerMethod != null) {
                    Object result = serializerMethod.invoke(instance);
                    if (result instanceof TypedStream) {
                        return (TypedStream) result;
                    }
                }
            }

            // Generated serializers live in a nested "$serializer" class with an INSTANCE field
            try {
                Class serializerClass = null;
                boolean classFound = false;
                for (Class declaredClass : javaClass.getDeclaredClasses()) {
                    if (declaredClass.getSimpleName().equals("$serializer")) {
                        // Two nested classes with this simple name are treated as none.
                        if (classFound) {
                            serializerClass = null;
                            break;
                        }
                        serializerClass = declaredClass;
                        classFound = true;
                    }
                }

                Field serializerInstance;
                Object kotlinObject;
                // getField only sees public fields. A missing INSTANCE lands in the
                // NoSuchFieldException branch and yields null.
                if (serializerClass != null && (serializerInstance = serializerClass.getField("INSTANCE")) != null) {
                    kotlinObject = serializerInstance.get((Object) null);
                } else {
                    kotlinObject = null;
                }

                if (kotlinObject instanceof TypedStream) {
                    serializer = (TypedStream) kotlinObject;
                } else {
                    serializer = null;
                }
            } catch (NoSuchFieldException e) {
                serializer = null;
            }

            if (serializer != null) {
                return (TypedStream) serializer;
            }

            // Without TypeUseMarker, only a @Serializable naming PolymorphicSerializer leads to
            // the polymorphic fallback.
            if (javaClass.getAnnotation(TypeUseMarker.class) == null) {
                kotlinx.serialization.Serializable annotation = (kotlinx.serialization.Serializable) javaClass.getAnnotation(kotlinx.serialization.Serializable.class);
                if (annotation == null || !Reflection.createKClass(annotation.with()).equals(Reflection.createKClass(kotlinx.serialization.PolymorphicSerializer.class))) {
                    return null;
                }
            }

            ClassReference kClass1 = Reflection.createKClass(javaClass);
            TypedStream result = new PolymorphicSerializer(kClass1);
            return result;
        } catch (Throwable thrown) {
            // Lets checked reflection exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }
}
