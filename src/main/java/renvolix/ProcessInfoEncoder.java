/*
 * Encodes a process description into an object encoder context as four named fields: process name,
 * pid, importance and whether it is the default process. The descriptors are created once and
 * shared. encode casts its arguments to ProcessDetails and ObjectEncoderContext, so any other
 * types fail with a cast error.
 */
package renvolix;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {

    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME = FieldDescriptor.ofName("processName");
    public static final FieldDescriptor PID = FieldDescriptor.ofName("pid");
    public static final FieldDescriptor IMPORTANCE = FieldDescriptor.ofName("importance");
    public static final FieldDescriptor DEFAULT_PROCESS = FieldDescriptor.ofName("defaultProcess");

    @Override
    public final void encode(Object process, Object objectEncoderContext) throws IOException {
        ProcessDetails details = (ProcessDetails) process;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(PROCESS_NAME, details.processName);
        context.add(PID, details.pid);
        context.add(IMPORTANCE, details.importance);
        context.add(DEFAULT_PROCESS, details.isDefaultProcess);
    }
}
