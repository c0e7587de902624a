package com.ironsource.adqualitysdk.sdk.bridge;

public final class NoOpStep extends Step {
    private static char divisor = '\u0003';
    private static char[] alphabet = {};

    public NoOpStep() {
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment2 environment) {
        EvalResult result = new EvalResult(null);
        result.markTrue();
        return result;
    }

    @Override
    public final String toString() {
        return decode((byte)14, "", 9).intern();
    }

    // Decodes character pairs by their row and column positions in the static alphabet grid
    private static String decode(byte shift, String encoded, int length) {

        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized(PairCipherState.lock) {
            char[] grid = alphabet;
            char size = divisor;
            char[] output = new char[length];
            char last;
            if (length % 2 != 0) {
                length = length - 1;
                last = source[length];
                output[length] = (char)(last - shift);
            }

            if (length > 1) {
                for(PairCipherState.index = 0; PairCipherState.index < length; PairCipherState.index += 2) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char)(PairCipherState.first - shift);
                        output[PairCipherState.index + 1] = (char)(PairCipherState.second - shift);
                    } else {
                        PairCipherState.row1 = PairCipherState.first / size;
                        PairCipherState.col1 = PairCipherState.first % size;
                        PairCipherState.row2 = PairCipherState.second / size;
                        PairCipherState.col2 = PairCipherState.second % size;
                        int firstPos;
                        int secondPos;
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + size - 1) % size;
                            PairCipherState.row2 = (PairCipherState.row2 + size - 1) % size;
                            firstPos = PairCipherState.row1 * size + PairCipherState.col1;
                            secondPos = PairCipherState.row2 * size + PairCipherState.col2;
                            output[PairCipherState.index] = grid[firstPos];
                            output[PairCipherState.index + 1] = grid[secondPos];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            PairCipherState.col1 = (PairCipherState.col1 + size - 1) % size;
                            PairCipherState.col2 = (PairCipherState.col2 + size - 1) % size;
                            firstPos = PairCipherState.row1 * size + PairCipherState.col1;
                            secondPos = PairCipherState.row2 * size + PairCipherState.col2;
                            output[PairCipherState.index] = grid[firstPos];
                            output[PairCipherState.index + 1] = grid[secondPos];
                        } else {
                            firstPos = PairCipherState.row1 * size + PairCipherState.col2;
                            secondPos = PairCipherState.row2 * size + PairCipherState.col1;
                            output[PairCipherState.index] = grid[firstPos];
                            output[PairCipherState.index + 1] = grid[secondPos];
                        }
                    }
                }
            }

            return new String(output);
        }
    }
}
