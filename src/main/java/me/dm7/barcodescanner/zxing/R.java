package me.dm7.barcodescanner.zxing;

public final class R {
    public static final class attr {
        public static final int borderAlpha = 0x7f04003c;
        public static final int borderColor = 0x7f04003d;
        public static final int borderLength = 0x7f04003e;
        public static final int borderWidth = 0x7f04003f;
        public static final int cornerRadius = 0x7f04006f;
        public static final int finderOffset = 0x7f040096;
        public static final int laserColor = 0x7f0400bd;
        public static final int laserEnabled = 0x7f0400be;
        public static final int maskColor = 0x7f040103;
        public static final int roundedCorner = 0x7f040129;
        public static final int shouldScaleToFill = 0x7f040133;
        public static final int squaredFinder = 0x7f04013e;
    }
    public static final class color {
        public static final int viewfinder_border = 0x7f060074;
        public static final int viewfinder_laser = 0x7f060075;
        public static final int viewfinder_mask = 0x7f060076;
    }
    public static final class integer {
        public static final int viewfinder_border_length = 0x7f0a000b;
        public static final int viewfinder_border_width = 0x7f0a000c;
    }
    public static final class styleable {
        /** Attributes that can be assigned to a BarcodeScannerView.
         	@see #BarcodeScannerView_borderAlpha
         	@see #BarcodeScannerView_borderColor
         	@see #BarcodeScannerView_borderLength
         	@see #BarcodeScannerView_borderWidth
         	@see #BarcodeScannerView_cornerRadius
         	@see #BarcodeScannerView_finderOffset
         	@see #BarcodeScannerView_laserColor
         	@see #BarcodeScannerView_laserEnabled
         	@see #BarcodeScannerView_maskColor
         	@see #BarcodeScannerView_roundedCorner
         	@see #BarcodeScannerView_shouldScaleToFill
         	@see #BarcodeScannerView_squaredFinder
         */
        public static final int[] BarcodeScannerView = {
            0x7f04003c, 0x7f04003d, 0x7f04003e, 0x7f04003f,
            0x7f04006f, 0x7f040096, 0x7f0400bd, 0x7f0400be,
            0x7f040103, 0x7f040129, 0x7f040133, 0x7f04013e
        };
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#borderAlpha}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:borderAlpha
         */
        public static final int BarcodeScannerView_borderAlpha = 0;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#borderColor}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:borderColor
         */
        public static final int BarcodeScannerView_borderColor = 1;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#borderLength}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:borderLength
         */
        public static final int BarcodeScannerView_borderLength = 2;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#borderWidth}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:borderWidth
         */
        public static final int BarcodeScannerView_borderWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#cornerRadius}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:cornerRadius
         */
        public static final int BarcodeScannerView_cornerRadius = 4;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#finderOffset}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:finderOffset
         */
        public static final int BarcodeScannerView_finderOffset = 5;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#laserColor}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:laserColor
         */
        public static final int BarcodeScannerView_laserColor = 6;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#laserEnabled}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:laserEnabled
         */
        public static final int BarcodeScannerView_laserEnabled = 7;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#maskColor}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:maskColor
         */
        public static final int BarcodeScannerView_maskColor = 8;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#roundedCorner}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:roundedCorner
         */
        public static final int BarcodeScannerView_roundedCorner = 9;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#shouldScaleToFill}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:shouldScaleToFill
         */
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        /**
         * <p>This symbol is the offset where the {@link me.dm7.barcodescanner.zxing.R.attr#squaredFinder}
         * attribute's value can be found in the {@link #BarcodeScannerView} array.
         *
         
         @attr name me.dm7.barcodescanner.zxing:squaredFinder
         */
        public static final int BarcodeScannerView_squaredFinder = 11;
    }
}
