package unnamed;

public interface ReportSource extends AppModule2, Reportable {
    String FROM = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
