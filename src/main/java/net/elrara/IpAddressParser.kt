/*
 * Finds and decodes IP address text: a regex picks out candidate substrings, and parseIpv6 turns
 * one range of a string into the 16 big-endian bytes of an IPv6 address. The parser walks hex
 * groups left to right and writes two bytes per group. It notes where the single "::" sits and may
 * switch to a dotted IPv4 tail. At the end it shifts the groups after "::" to the back of the
 * array. Malformed text yields null.
 */
package net.elrara

/**
 * Matches either a run containing a colon, made of hex digits, colons and dots, or a run of digits
 * and dots; the matches are candidates only, not validated addresses.
 */
public val IP_ADDRESS_PATTERN: Regex = Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")

/**
 * Decodes the IPv6 address found in [input] between [start] and [limit] into 16 bytes,
 * or returns null if that text is not a valid IPv6 address.
 */
public fun parseIpv6(input: String, start: Int, limit: Int): ByteArray? {
   var start: Int = start
   val address: ByteArray = ByteArray(16)
   var b: Int = 0
   // b is the next byte to write, compress is the byte index where the "::" gap starts, and
   // groupOffset is where the last group's text began.
   var compress: Int = -1
   var groupOffset: Int = -1
   while (start < limit) {
      // A ninth group would overflow the 16 bytes, so the text is rejected.
      if (b == address.size) {
         return null
      }
      if (start + 2 <= limit && input.startsWith("::", start)) {
         // Only one "::" may appear.
         if (compress != -1) {
            return null
         }
         start += 2
         // Skipping two bytes reserves at least one zero group for "::"; the array starts zeroed,
         // so those bytes already hold 0.
         b += 2
         compress = b
         if (start == limit) {
            break
         }
      } else {
         // Every group except the first needs a ':' separator. Right after "::" this branch is
         // skipped, because the "::" branch handled it.
         if (b != 0) {
            if (input.startsWith(":", start)) {
               start++
            } else if (input.startsWith(".", start)) {
               // A dotted IPv4 tail takes the place of the last group that was read.
               val ipv4Offset: Int = b - 2
               var ipv4Byte: Int = ipv4Offset
               // The last group was read as hex, so it is parsed again from its start as decimal
               // octets that overwrite its two bytes and the next two.
               var ipv4Pos: Int = groupOffset
               var ipv4Valid: Boolean = false
               while (true) {
                  if (ipv4Pos >= limit) {
                     // Exactly four octets are needed.
                     ipv4Valid = ipv4Byte == ipv4Offset + 4
                     break
                  }
                  if (ipv4Byte == address.size) {
                     break
                  }
                  if (ipv4Byte != ipv4Offset) {
                     if (input[ipv4Pos] != '.') {
                        break
                     }
                     ipv4Pos++
                  }
                  var octet: Int = 0
                  var octetEnd: Int = ipv4Pos
                  var octetInvalid: Boolean = false
                  while (octetEnd < limit) {
                     val c: Char = input[octetEnd]
                     if (c < '0' || c > '9') {
                        break
                     }
                     // Leading zeros are rejected.
                     if (octet == 0 && ipv4Pos != octetEnd) {
                        octetInvalid = true
                        break
                     }
                     octet = octet * 10 + (c - '0')
                     if (octet > 255) {
                        octetInvalid = true
                        break
                     }
                     octetEnd++
                  }
                  // An empty octet, a leading zero such as "01", or a value above 255 stops
                  // parsing and leaves the tail invalid.
                  if (octetInvalid || octetEnd == ipv4Pos) {
                     break
                  }
                  address[ipv4Byte++] = octet.toByte()
                  ipv4Pos = octetEnd
               }
               if (!ipv4Valid) {
                  return null
               }
               // b moves past the four IPv4 bytes, and parsing ends because the tail must close
               // the address.
               b += 2
               break
            } else {
               return null
            }
         }
      }

      groupOffset = start

      var groupValue: Int = 0
      while (start < limit) {
         val hexDigit: Int = hexValue(input[start])
         if (hexDigit == -1) {
            break
         }
         groupValue = (groupValue shl 4) + hexDigit
         start++
      }

      val groupLength: Int = start - groupOffset
      // A group needs one to four hex digits; for example, "12345" and an empty group between two
      // single colons are rejected.
      if (groupLength == 0 || groupLength > 4) {
         return null
      }

      // The group is stored high byte first, so "ffff" becomes 0xff, 0xff.
      address[b++] = (groupValue ushr 8 and 255).toByte()
      address[b++] = (groupValue and 255).toByte()
   }

   if (b != 16) {
      if (compress == -1) {
         return null
      }
      // Moves the groups after "::" to the end and zero-fills the gap.
      address.copyInto(address, 16 - (b - compress), compress, b)
      address.fill(0, compress, compress + (16 - b))
   }
   return address
}
