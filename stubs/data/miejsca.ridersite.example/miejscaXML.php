<?xml version="1.0" encoding="UTF-8"?>
<markers>
  <znacznik id="11" lat="52.2297" lng="21.0122" nazwa="Zamek Królewski" opis="Parking dla motocykli przy placu" typ="kat1" img="zamek.jpg"/>
  <znacznik id="12" lat="50.0614" lng="19.9366" nazwa="Serpentyny pod Krakowem" opis="Kręta droga przez wzgórza" typ="kat3" img=""/>
  <znacznik id="13" lat="51.1079" lng="17.0385" nazwa="Bar u Motocyklisty" opis="Obiady domowe" typ="kat13"/>
  <znacznik id="14" lat="54.3520" lng="18.6466" nazwa="Nocleg nad morzem" opis="Garaż na motocykle" typ="kat14" img=""/>
  <znacznik id="15" lat="53.1325" lng="23.1688" nazwa="Agroturystyka Podlasie" opis="Pokoje i ognisko" typ="kat15" img=""/>
  <droga id="1" nazwa="Pętla Bieszczadzka">
    <punkt lat="49.4480" lng="22.5920"/>
    <punkt lat="49.3860" lng="22.4510"/>
    <punkt lat="49.2090" lng="22.5690"/>
    <punkt lat="49.2870" lng="22.7450"/>
  </droga>
  <droga id="2" nazwa="Droga Stu Zakrętów">
    <punkt lat="50.4690" lng="16.2820"/>
    <punkt lat="50.4810" lng="16.3400"/>
    <punkt lat="50.4490" lng="16.4130"/>
  </droga>
  <droga id="3" nazwa="Odcinek">
    <punkt lat="52.0000" lng="19.0000"/>
    <punkt lat="52.1000" lng="19.1000"/>
  </droga>
</markers>
