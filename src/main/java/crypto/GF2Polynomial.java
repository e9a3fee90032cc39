package crypto;

import androidx.appcompat.widget.d_2;
import androidx.biometric.k0_2;

/**
 * Polynomial over the field GF(2^m). Entry i of coefficients is the coefficient of Y^i. Once
 * trim() has run, degree is the index of the highest nonzero entry, or -1 for the zero polynomial.
 */
final public class GF2Polynomial {
    /* finite field GF(2^m) */
    public final BaseItemAdapter field;

    /* container of coefficients of the polynomial */
    public int[] coefficients;

    /* degree of this polynomial */
    public int degree;

    /* constructor from finite field and its elements */
    public GF2Polynomial(BaseItemAdapter field, int[] coeffs) {
        this.field = field;

        // An empty or all-zero array gives -1 here and is stored as a single zero coefficient.
        int degree =  degreeOf(coeffs);
        if (degree == -1) {
            this.coefficients = new int[1];
        } else {
            // Trailing zero entries are cut off. For example, {3,0,5,0,0} has degree 2 and is
            // stored as {3,0,5}.
            if (coeffs.length == (degree + 1)) {
                this.coefficients = new int[coeffs.length];
                System.arraycopy(coeffs, 0, this.coefficients, 0, coeffs.length);
            } else {
                this.coefficients = new int[degree + 1];
                System.arraycopy(coeffs, 0, this.coefficients, 0, degree + 1); // clipping!!!
            }
        }
        // Sets degree, which becomes -1 for the zero polynomial.
        this.trim();
    }

    /* constructor of the monomial of given degree */
    public GF2Polynomial(BaseItemAdapter field, int degree) {
        this.field = field;
        this.degree = degree;

        // degree must be non-negative, or the allocation or the store below throws. The top
        // coefficient is 1, so no trim is needed.
        this.coefficients = new int[degree + 1];
        this.coefficients[degree] = 1;
    }

    /* constructor of a polynomial from its encoding as a byte array */
    public GF2Polynomial(BaseItemAdapter field, byte[] enc) {
        this.field = field;

        /* number of bytes per coefficient */
        int coeffSize = 1;
        // Bytes per coefficient is the dimension rounded up to whole bytes. Dimension 8 gives 1,
        // 13 gives 2 and 17 gives 3.
        for (int bits = 8; field.dimension > bits; bits += 8)
            coeffSize++;
        if ((enc.length % coeffSize) != 0)
            throw new IllegalArgumentException(
                    " Error: byte array is not encoded polynomial over given finite field GF2m");

        this.coefficients = new int[enc.length / coeffSize];

        /* decode the array of coefficients of polynomial */
        for (int cnt0 = 0, cnt1 = 0; cnt0 < this.coefficients.length; cnt0++, cnt1 += coeffSize) {
            for (int cnt2 = 0; cnt2 < coeffSize; cnt2++) {
                // Each coefficient is read little-endian. The bytes 0x34, 0x12 give 0x1234.
                this.coefficients[cnt0] ^= ((enc[cnt1 + cnt2] & 0xff) << (cnt2 << 3));

            }

            /* field(F2m) membership of read coefficient */
            if (!this.field.contains(this.coefficients[cnt0]))
                throw new IllegalArgumentException(
                        " Error: byte array is not encoded polynomial over given finite field GF2m");
        }

        /* check for correct last representing coefficient */
        if ((this.coefficients.length == 1) || (this.coefficients[this.coefficients.length - 1] != 0))
            ;
        else {
            // Trailing zero coefficients are rejected unless the encoding holds only one
            // coefficient. So a nonzero polynomial decodes only from its shortest form.
            throw new IllegalArgumentException(
                    " Error: byte array is not encoded polynomial over given finite field GF2m");
        }

        /* compute the degree */
        this.trim();

    }

    /* constructor of a copy of a polynomial */
    public GF2Polynomial(GF2Polynomial g) {
        this.field = g.field;
        this.degree = g.degree;

        /* coefficients copy */
        this.coefficients = new int[g.coefficients.length];
        // The copy has its own array, so later changes to g do not reach it.
        System.arraycopy(g.coefficients, 0, this.coefficients, 0, g.coefficients.length);
    }

    /* get the polynomial element encoding the byte array */
    public final byte[] toByteArray() {
        /* number of bytes per coefficient */
        int coeffSize = 1;
        for (int bits = 8; field.dimension > bits; bits += 8)
            coeffSize++;
        // Every array entry is written, zero or not, in the same little-endian layout the byte[]
        // constructor reads. With 2 bytes, 0x1234 becomes 0x34, 0x12.
        byte[] enc = new byte[this.coefficients.length * coeffSize];

        /* encoding (possibly zero) coefficients of polynomial */
        for (int cnt0 = 0, cnt1 = 0; cnt0 < this.coefficients.length; cnt0++, cnt1 += coeffSize) {
            /* encoding of the cnt0-th coefficient */
            for (int cnt2 = 0; cnt2 < coeffSize; cnt2++)
                enc[cnt1 + cnt2] = (byte) (this.coefficients[cnt0] >>> (cnt2 << 3));

        }

        return enc;
    }

    /* equality test for two polynomials over the same field */
    @Override
    public final boolean equals(Object other) {
        /* conventional equality check */
        if (other == null || (!(other instanceof GF2Polynomial)))
            return false;

        GF2Polynomial obj = (GF2Polynomial) other;
        // Different fields or stored degrees end the comparison before any coefficient is read.
        if (!this.field.equals(obj.field) || (this.degree != obj.degree))
            return false;

        /* coefficients equality checking */
        int[] coeffs0 = this.coefficients, coeffs1 = obj.coefficients;
        // Only entries up to the recomputed degree are compared, so trailing zero entries do not
        // affect equality.
        int degree0 = degreeOf(coeffs0), degree1 = degreeOf(coeffs1);
        boolean equal = degree0 == degree1;
        if (equal) {
            for (int cnt = 0; cnt <= degree0; cnt++) {
                if (coeffs0[cnt] != coeffs1[cnt]) {
                    equal = false;
                    break;
                }
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        final int magicPrime = 0x1F;

        // Seeded with the field modulus. Each coefficient is folded in with multiplier 31, and
        // overflow wraps.
        int hc = this.field.modulus;
        for (int count = 0; count < this.coefficients.length; count++)
            hc = magicPrime * hc + coefficients[count];

        return hc;
    }

    /** string representation of this polynomial */
    @Override
    public final String toString() {
        String poly = " Polynomial over " + this.field.toString() + ": \n";
        for (int cnt = 0; cnt < this.coefficients.length; cnt++) {
            StringBuilder stringBuilder = k0_2.d(poly);
            String bits = "";

            /* field element */
            int el = this.coefficients[cnt];
            // The low bit is prepended on each pass, so bits read most-significant first. With
            // dimension 4, the value 6 prints as "0110".
            for (int count = 0; count < this.field.dimension; count++) {

                bits = ((el & 0x1) == 0 ? new StringBuilder("0") : new StringBuilder("1"))
                        .append(bits).toString();
                el = el >>> 1;
            }

            poly = stringBuilder.append(bits).append("Y^").append(cnt).append("+").toString();
        }
        return d_2.d(poly, ";");

    }

    /* multiplication of every coefficient of a given polynomial by a field element */
    public final int[] exponentiate(int[] g, int intMult) {
        /* zero polynomial or zero factor */
        int degree = degreeOf(g);
        // Multiplies every coefficient by intMult in the field. A zero polynomial or a zero factor
        // gives one zero coefficient.
        if ((degree == -1) || (intMult == 0))
            return new int[1]; // degree = 0, a zero polynomial actually

        /* factor = 1 */
        if (intMult == 1) {
            // A factor of 1 returns a copy of the whole array, trailing zeros included. The
            // general path below keeps only degree+1 entries.
            int[] d = new int[g.length];
            System.arraycopy(g, 0, d, 0, g.length);
            return d;
        }

        /* product container */
        int[] res = new int[degree + 1];
        for (int count = degree; count >= 0; count--)
            res[count] = this.field.multiply(g[count], intMult);

        return res;
    }

    /**
     * return the degree of the <code>coefficients</code> array of a polynomial
     */
    final static public int degreeOf(int[] coeffs) {
        int degree;
        // Index of the highest nonzero entry: {1,0,4,0} gives 2. An empty or all-zero array gives
        // -1.
        for (degree = coeffs.length - 1; (degree >= 0) && (coeffs[degree] == 0); degree--)
            ;

        return degree;
    }

    /**
     * addition of two polynomials placed in arrays
     */
    public final int[] add(int[] p1, int[] p2) {
        int[] sum;
        // The sum is XOR of coefficients, because the field has characteristic 2. The result has
        // the length of the longer input and is not trimmed, so cancelled top terms leave zeros.
        // Neither input is modified.
        if (p1.length < p2.length) {
            sum = new int[p2.length];
            System.arraycopy(p2, 0, sum, 0, p2.length);
        } else {
            sum = new int[p1.length];
            System.arraycopy(p1, 0, sum, 0, p1.length);
            p1 = p2; // p1 now refers to the shorter array
        }

        for (int i1 = p1.length - 1; i1 >= 0; i1--)
            sum[i1] = sum[i1] ^ p1[i1];

        return sum;
    }

    /**
     * remove "leading" zeros of the <code>coefficients</code> container and update the degree
     * field
     */
    public final void trim() {
        // The array keeps its length; only degree changes. An all-zero array ends with degree -1.
        int i = this.coefficients.length - 1;
        this.degree = i;
        while ((i >= 0) && (this.coefficients[i] == 0))
            this.degree = --i;
    }

    /*
     * returns the 'coefficient'-th coefficient of this polynomial, if 'coefficient' is inbetween
     * 0 and degree of this polynomial. Otherwise zero is returned.
     */
    public final int getCoefficient(int coefficient) {
        // Indexes above degree return 0, even where the array has entries there.
        if ((coefficient < 0) || (coefficient > this.degree))
            return 0;
        return this.coefficients[coefficient];
    }
}
