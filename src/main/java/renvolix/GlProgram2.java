/*
 * Builds a GL program when constructed. Two shader source strings are decoded at runtime, linked
 * into a program, and the resulting id is stored through the inherited setter. Construction needs
 * a current GL context, because linking happens inside the constructor.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class GlProgram2 extends ProgramHandles {
    
    
    public GlProgram2() {
        // The vertex stage source is decoded from the stored string just before it is linked.
        String vertexShader =
            StringDecoder.decode("elJJTUVBBwAdGxsFBgxNDUkUHB9SDxURW00VTwA1GwYLS3hJTUUAEgAbABASBx0IRUgaEwcCWQYXCl9FSR03AB8UGRwOOQBYMBsAAB0xBh0fXipTVE9SDxEAEAQLR1McBhURAFIfCAYSUx0BMRYdHwADAnQWDCwdFgIWUmdFAFNUDgYNAhsLGBFFUxwGFREAUh8IBhJTGxoGPh8bBwoxRQs3AB0LFDMdGRcbeVRPUlkGExsUDE4UVAcbHhgCSRsAQ0FUAAcNNx0AAwJ0FgwsHRYCFlJnRQBTVBkdEBRSBAwMTltdZVJZUFISZ0UAU1RPUlkZHCoCCE0aGggmHAgxBgIXRFNJTxsXMx0EAAxOFCAKCjofHRsJJFQHBlR4WVBSSU1FABwBGzUWGRwOOQBYMBsAAB1QT0kCEFQ0GwYcHiQXES4KTwEQLgYNAkljTUUAU1RPUh4cLTkCFkkHHQAcWU1SHwgGFFsEAAE4BAYbQUUQX1ReW0J6UklNRV15VE9SWVBSSU0=");
        
        // The fragment stage source is decoded the same way.
        String fragmentShader =
            StringDecoder.decode("egIbCAZJAB0AHFkdFw0EEE0DVAkeFhEGUmcQThoSAAAUUAEIABVMFgZdNlkZHCoCCEkdExwTFAAeDB9eKgYaBhQWAh9JHgRNAxgKAEs0Ug4CDE4UJw4fCRwXG1ZvVhIGFhsXF1IBBAJIA1QZFxpCUgADJk8eGQYcHiQXES4KTwEQVHgPEQAQBAtHUxwGFREAUh8IBhJTGxoGPh8bBwoxRQs3AB0LFEljGAtJFRsdH1kZHB1NDE4DARslEBQGAVZvVR0dCR0LHVIAAxEAGhofBw04FwAKDVRIfk9SWVBSSU1FKlAQChQQHhdJGBMQUx0BMRYdHwADAnQWDCwdFgIWY04BRRUdARdZGRwZGBFpHhUIFy0VCh0YF0VTEwAbFxchCAAVTBYGZVEdFRQAAwAAGhofBw05HwgKAHQWDBsHCxVASQQLYxwZBhweAxMEHQlFAX5MFhwWGwcIRVQWDBsHCxUlAAkRSFMSAx0YBFoAAxVVByMGFg0YW2NOAUUVHQEXWQQXERkQUhY8ChseGAZJCwlPEgBHGxcABx0lAEkUHBtbc3pRDQgDSR0RTwYcCAYcHwBjHBsdFhAeEx0IRVUFRGV4DB4bDwIXTVMYAAUJUBQFAgRUUwQdHR4CFxoeXip5AgAbHVAfCAQLCFp+FHhZUFJJCgl/NQYOFTofHgYfRR1TAAoKDQUADF8hCBoaHwcNOR8ICgB0FgwbBwsVXkkYExBaT2UPc1BSSU1FAFNU");
        
        // The id returned by the link step is the value that GlProgramController later checks
        // against 0 before binding.
        setProgramId(linkProgram(vertexShader, fragmentShader));
    }
}
