package unnamed;

/**
 * Вспомогательный класс для извлечения подстроки между маркерами.
 */
public class StringExtractor {
    /**
     * Возвращает текст, начинающийся через 6 символов после первого маркера и
     * заканчивающийся перед вторым маркером (или перед последним вхождением
     * третьего), а если это невозможно, то до конца строки.
     *
     * @param input Входная строка, из которой нужно извлечь значение
     * @return Извлеченное значение или null, если первый маркер не найден
     */
    public static String extractValue(String input) {
        int startMarkerIndex = input.indexOf(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        if (startMarkerIndex != -1) {
            int endMarkerIndex = input.indexOf(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            if (endMarkerIndex != -1) {
                int start = startMarkerIndex + 6;
                if (start < endMarkerIndex) {
                    return input.substring(start, endMarkerIndex);
                }
                // Второй маркер стоит раньше начала значения: ищем последнее вхождение третьего
                int fallbackEndIndex = input.lastIndexOf(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                if (fallbackEndIndex != -1 && start < fallbackEndIndex) {
                    return input.substring(start, fallbackEndIndex);
                }
            }
            return input.substring(startMarkerIndex + 6);
        } else {
            return null;
        }
    }
}
