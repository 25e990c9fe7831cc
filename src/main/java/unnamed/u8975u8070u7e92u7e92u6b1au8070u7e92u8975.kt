package unnamed

/** A function without arguments, under the obfuscated name some dialogs' click actions use. */
typealias u8975u8070u7e92u7e92u6b1au8070u7e92u8975 = NoArgFunction<Any>
